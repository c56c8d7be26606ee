/*
 * Stand-in for SmartRefreshLayout (com.scwang.smartrefresh), which no registry serves:
 * the type the refresh listeners receive. The app only passes it along, calling nothing on it.
 */
package com.scwang.smartrefresh.layout.api;

/**
 * Empty here; the library's interface declares the layout's methods.
 */
public interface RefreshLayout {
}
