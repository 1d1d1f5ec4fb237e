package app.combined

typealias d_2 = androidx.work.impl.model.Preference
