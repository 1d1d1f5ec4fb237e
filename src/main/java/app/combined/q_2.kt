package app.combined

typealias q_2 = androidx.work.impl.model.WorkSpec
