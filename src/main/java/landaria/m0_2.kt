package landaria

/** A data store's last state: it was closed or failed for good, with [finalException]. */
class m0_2(finalException: Throwable)
