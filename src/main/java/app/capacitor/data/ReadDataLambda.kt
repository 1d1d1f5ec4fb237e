/*
 * Packs five small suspend blocks into one SuspendLambda subclass, and the kind field picks which
 * block runs. invoke calls create to build a fresh instance bound to the argument and
 * continuation, then runs invokeSuspend once with a success result. None of the blocks suspends,
 * so each returns its value straight away. $next_first holds the value captured when the block was
 * built, and $this_partition holds the per-call argument, except in kind 2, where it holds the
 * captured path and the call argument is ignored.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package app.capacitor.data

import com.getcapacitor.JSObject
import com.getcapacitor.PluginCall
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import landaria.VersionedValue
import landaria.u0_2

/** Several suspend blocks sharing one class; [kind] selects the block. */
class ReadDataLambda : SuspendLambda, Function2<Any?, Any?, Any?> {
  /**
   * Kinds 0 to 3 each have their own block; every other value, including 4, falls to the block
   * that resolves a PluginCall.
   */
  @JvmField val kind: Int
  @JvmField val `$next_first`: Any?
  @JvmField var `$this_partition`: Any? = null

  /**
   * Used for kinds 0, 1, 3 and 4; $this_partition stays null until create assigns the call
   * argument.
   */
  constructor(`$next_first`: Any?, completion: Continuation<Any?>?, kind: Int) : super(2, completion) {
    this.kind = kind
    this.`$next_first` = `$next_first`
  }

  /**
   * Kind 2 captures both the path and the source, so create passes them on to the new instance and
   * does not use the call argument.
   */
  constructor(path: String, source: y8.b_2, completion: Continuation<Any?>?) : super(2, completion) {
    kind = 2
    `$this_partition` = path
    `$next_first` = source
  }

  /**
   * Each branch re-casts $next_first to the type its block expects before building the new
   * instance.
   */
  override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
    val continuation = completion as Continuation<Any?>
    when (kind) {
      0 -> {
        val l = ReadDataLambda(`$next_first` as Function1<Any?, Any?>, continuation, 0)
        l.`$this_partition` = value
        return l
      }
      1 -> {
        val l = ReadDataLambda(`$next_first` as u0_2, continuation, 1)
        l.`$this_partition` = value
        return l
      }
      2 -> return ReadDataLambda(`$this_partition` as String, `$next_first` as y8.b_2, continuation)
      3 -> {
        val l = ReadDataLambda(`$next_first` as Set<*>, continuation, 3)
        l.`$this_partition` = value
        return l
      }
      else -> {
        val l = ReadDataLambda(`$next_first` as PluginCall, continuation, 4)
        l.`$this_partition` = value
        return l
      }
    }
  }

  public override fun invokeSuspend(result: Result<Any?>): Any? {
    val captured = `$next_first`
    when (kind) {
      0 -> {
        // Rethrows if the result is a failure; invoke always passes a success, so this only
        // matters when resumed elsewhere.
        result.throwOnFailure()
        val prefs = `$this_partition` as y0.Preferences
        (captured as Function1<Any?, Any?>).invoke(prefs)
        return Unit
      }
      1 -> {
        result.throwOnFailure()
        val state = `$this_partition` as u0_2
        // True only for a VersionedValue state whose a is at most the captured a, e.g. 3 against 5 gives
        // true.
        return state is VersionedValue && state.a <= (captured as u0_2).a
      }
      2 -> {
        result.throwOnFailure()
        return l1.h_2.k(`$this_partition` as String, captured as y8.b_2)
      }
      3 -> {
        result.throwOnFailure()
        // Collects the name field a of each stored key; for example, wanted keys {"x","y"} against
        // stored names ["x"] give true.
        val keyNames = (`$this_partition` as y0.Preferences).a().keys.map { it.a }
        val keysToMigrate = captured as Set<String>
        // The shared marker set (compared by identity) means every key.
        return keysToMigrate === x0.MigrateAllKeys.a || keysToMigrate.any { it !in keyNames }
      }
      else -> {
        val readData = `$this_partition` as String
        result.throwOnFailure()
        val call = captured as PluginCall
        val response = JSObject()
        response.putOpt("data", readData)
        // In Capacitor, keepAlive keeps the call open so it can receive further resolve results
        // after this one.
        call.setKeepAlive(true)
        call.resolve(response)
        return Unit
      }
    }
  }

  /**
   * Kinds 0 and 4 discard the block's result and return Unit; kinds 1 and 3 return a Boolean, and
   * kind 2 returns whatever l1.h_2.k gives.
   */
  override fun invoke(p1: Any?, p2: Any?): Any? {
    when (kind) {
      0 -> {
        val l = create(p1, p2 as Continuation<*>) as ReadDataLambda
        l.invokeSuspend(Result.success(Unit))
        return Unit
      }
      1 -> return (create(p1, p2 as Continuation<*>) as ReadDataLambda).invokeSuspend(Result.success(Unit))
      2 -> return (create(p1, p2 as Continuation<*>) as ReadDataLambda).invokeSuspend(Result.success(Unit))
      3 -> return (create(p1, p2 as Continuation<*>) as ReadDataLambda).invokeSuspend(Result.success(Unit))
      else -> {
        val l = create(p1, p2 as Continuation<*>) as ReadDataLambda
        l.invokeSuspend(Result.success(Unit))
        return Unit
      }
    }
  }
}
