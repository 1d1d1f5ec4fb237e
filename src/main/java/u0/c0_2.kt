package u0

typealias c0_2 = landaria.RetryOwner
