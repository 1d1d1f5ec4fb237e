/*
 * Nested contract: a component exposes a module, which exposes a possibly null provider.
 */
package app.review

/** The RuStore review SDK's component: its module, which gives the provider. */
interface ReviewComponent {
    val module: Module

    interface Module {
        val provider: Any?
    }
}
