package ga

typealias i_2 = androidx.appcompat.widget.TintInfo
