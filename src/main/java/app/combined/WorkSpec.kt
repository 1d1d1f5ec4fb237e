package app.combined

typealias WorkSpec = r4.WorkInfoPojo
