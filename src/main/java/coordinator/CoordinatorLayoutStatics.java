/*
 * Static values read by code in this package. The widget package name is computed once, at class
 * load, from CoordinatorLayout's class.
 */
package coordinator;

import android.content.Context;
import android.util.AttributeSet;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.util.Map;

/**
 * What CoordinatorLayout keeps package-private for inflating a behavior: the package that a bare
 * class name belongs to, the behavior constructor's parameters, and the constructors found so far
 * on each thread, by class name.
 */
final class CoordinatorLayoutStatics {
  static final String WIDGET_PACKAGE_NAME;

  static {
    final Package pkg = CoordinatorLayout.class.getPackage();
    // getPackage may return null, which leaves the name null.
    WIDGET_PACKAGE_NAME = pkg != null ? pkg.getName() : null;
  }

  static final Class<?>[] CONSTRUCTOR_PARAMS = new Class<?>[] {Context.class, AttributeSet.class};

  /**
   * ThreadLocal gives each thread its own cache map, which is null until set.
   */
  static final ThreadLocal<Map> CONSTRUCTORS = new ThreadLocal<>();
}
