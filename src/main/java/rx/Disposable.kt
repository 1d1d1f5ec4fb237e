package rx

interface Disposable {
    fun dispose()
}
