/*
 * Empty final class with no members, fields or methods; holds nothing.
 */
package com.ralrenex.android;

public final class RalreNexApp_ComponentTreeDeps {
}
