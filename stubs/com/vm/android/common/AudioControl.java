// Stand-in for the maker's audio control type, which the application class implements. Nothing
// calls it, so it declares nothing.
package com.vm.android.common;

public interface AudioControl {
}
