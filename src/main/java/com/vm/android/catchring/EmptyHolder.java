/*
 * Declares an empty final class with no members or behavior.
 */
package com.vm.android.catchring;

public final class EmptyHolder {
}
