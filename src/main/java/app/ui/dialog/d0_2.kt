package app.ui.dialog

typealias d0_2 = DataHolder
