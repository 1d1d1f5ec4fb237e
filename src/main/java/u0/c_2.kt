package u0

typealias c_2 = landaria.VersionedValue
