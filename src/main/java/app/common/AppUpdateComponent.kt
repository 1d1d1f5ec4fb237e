/*
 * Exposes an app-update component's module, from which the provider object is read.
 */
package app.common

/** The RuStore app-update SDK's component: its module, which gives the provider. */
interface AppUpdateComponent {
    val module: Module

    interface Module {
        val provider: Any?
    }
}
