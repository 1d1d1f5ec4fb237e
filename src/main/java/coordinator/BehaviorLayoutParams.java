/*
 * Carries a coordinator child's layout settings on top of size and margins: gravity, anchor,
 * keyline, inset edges and an optional Behavior. Every constructor sets the same defaults. The
 * Context/AttributeSet constructor then reads the CoordinatorLayout_Layout attributes. If a
 * behavior class name is present, it resolves that name to a full class name, finds the public
 * constructor through a per-thread cache and creates the behavior with the same context and
 * attributes.
 */
package coordinator;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.R;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

public final class BehaviorLayoutParams
    extends ViewGroup.MarginLayoutParams {
  public int anchorGravity;

  public View anchorView;

  public int anchorId;

  public int gravity;

  public boolean hasBehavior;

  public CoordinatorLayout.Behavior behavior;

  public int offsetX;

  public int offsetY;

  public View dependentView;

  public int keyline;

  public int insetEdge;

  public int dodgeInsetEdges;

  /**
   * Final and allocated in every constructor, so each params object owns its own Rect, which
   * starts empty.
   */
  public final Rect insets;

  public BehaviorLayoutParams() {
    super(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    hasBehavior = false;
    gravity = Gravity.NO_GRAVITY;
    anchorGravity = Gravity.NO_GRAVITY;
    keyline = -1;
    anchorId = View.NO_ID;
    insetEdge = Gravity.NO_GRAVITY;
    dodgeInsetEdges = Gravity.NO_GRAVITY;
    insets = new Rect();
  }

  public BehaviorLayoutParams(final ViewGroup.LayoutParams source) {
    super(source);
    hasBehavior = false;
    gravity = Gravity.NO_GRAVITY;
    anchorGravity = Gravity.NO_GRAVITY;
    keyline = -1;
    anchorId = View.NO_ID;
    insetEdge = Gravity.NO_GRAVITY;
    dodgeInsetEdges = Gravity.NO_GRAVITY;
    insets = new Rect();
  }

  public BehaviorLayoutParams(final ViewGroup.MarginLayoutParams source) {
    super(source);
    hasBehavior = false;
    gravity = Gravity.NO_GRAVITY;
    anchorGravity = Gravity.NO_GRAVITY;
    keyline = -1;
    anchorId = View.NO_ID;
    insetEdge = Gravity.NO_GRAVITY;
    dodgeInsetEdges = Gravity.NO_GRAVITY;
    insets = new Rect();
  }

  /**
   * Size and margins come from source through the superclass; every field declared here gets the
   * defaults rather than source's values.
   */
  public BehaviorLayoutParams(final BehaviorLayoutParams source) {
    super(source);
    hasBehavior = false;
    gravity = Gravity.NO_GRAVITY;
    anchorGravity = Gravity.NO_GRAVITY;
    keyline = -1;
    anchorId = View.NO_ID;
    insetEdge = Gravity.NO_GRAVITY;
    dodgeInsetEdges = Gravity.NO_GRAVITY;
    insets = new Rect();
  }

  public BehaviorLayoutParams(final Context context, final AttributeSet attrs) {
    super(context, attrs);
    hasBehavior = false;
    gravity = Gravity.NO_GRAVITY;
    anchorGravity = Gravity.NO_GRAVITY;
    keyline = -1;
    anchorId = View.NO_ID;
    insetEdge = Gravity.NO_GRAVITY;
    dodgeInsetEdges = Gravity.NO_GRAVITY;
    insets = new Rect();

    // Attribute indices follow R.styleable.CoordinatorLayout_Layout.
    // Index 3 names the behavior class, 4 and 5 the dodge and
    // inset edges, and 6 the keyline.
    final TypedArray a =
        context.obtainStyledAttributes(attrs, R.styleable.CoordinatorLayout_Layout);
    gravity = a.getInteger(0, Gravity.NO_GRAVITY);
    anchorId =
        a.getResourceId(1, View.NO_ID);
    anchorGravity =
        a.getInteger(2, Gravity.NO_GRAVITY);
    // Absent attributes fall back to the defaults set just above, so a missing keyline attribute
    // leaves -1.
    keyline = a.getInteger(6, -1);

    insetEdge = a.getInt(5, Gravity.NO_GRAVITY);
    dodgeInsetEdges = a.getInt(4, Gravity.NO_GRAVITY);
    // Only presence is recorded: a null or empty name skips creation and leaves behavior null
    // while hasBehavior is still true.
    hasBehavior = a.hasValue(3);
    if (hasBehavior) {

      final String rawName = a.getString(3);
      final String className = rawName;
      if (!TextUtils.isEmpty(className)) {

        String fullName = className;
        // A leading dot is relative to the app package: package a.b with ".Snap" gives "a.b.Snap".
        if (className.startsWith(".")) {
          fullName = context.getPackageName() + className;
        } else if (className.indexOf('.') < 0) {

          // A dotless name gets the widget package prefix unless that constant is empty; names
          // with an inner dot are used as given.
          final String widgetPackage = CoordinatorLayoutStatics.WIDGET_PACKAGE_NAME;
          if (!TextUtils.isEmpty(widgetPackage)) {
            fullName = widgetPackage + '.' + className;
          }
        }

        try {

          // The cache is per thread and keyed by full name, so only the first inflation of a
          // behavior on each thread pays for class lookup and reflection, and the map needs no
          // locking.
          final ThreadLocal local = CoordinatorLayoutStatics.CONSTRUCTORS;
          Map constructors = (Map) local.get();
          if (constructors == null) {
            constructors = new HashMap();
            local.set(constructors);
          }
          Constructor constructor = (Constructor) constructors.get(fullName);
          if (constructor == null) {
            final Class aClass =
                Class.forName(fullName, false, context.getClassLoader());
            constructor = aClass.getConstructor(CoordinatorLayoutStatics.CONSTRUCTOR_PARAMS);
            constructor.setAccessible(true);
            constructors.put(fullName, constructor);
          }

          behavior = (CoordinatorLayout.Behavior) constructor.newInstance(context, attrs);

        } catch (Exception e) {
          // Unknown classes, missing public constructors and exceptions thrown while constructing
          // all surface as this unchecked exception naming the class.
          throw new RuntimeException("Could not inflate Behavior subclass " + fullName, e);
        }
      }
    }
    a.recycle();
  }
}
