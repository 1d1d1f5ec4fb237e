/*
 * The Play services client's version constant, under the other name that the app's code gives it:
 * the stand-in app.push.f_2.
 */
package a6

typealias f_2 = app.push.f_2
