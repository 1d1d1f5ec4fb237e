package model

/** What a session task is handed to. */
typealias SessionRequest = app.combined.SessionBridge
