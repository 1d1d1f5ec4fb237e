package compat

import session.LegacyController

/** The binder side of a controller's callback, which the session calls. */
class CallbackStub(callback: LegacyController.Callback)
