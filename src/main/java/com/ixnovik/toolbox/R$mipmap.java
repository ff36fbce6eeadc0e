/*
 * Declares an empty final class in the toolbox package with no members.
 */
package com.ixnovik.toolbox;

public final class R$mipmap {
}
