/*
 * Declares an empty final class with no fields, methods or constructors.
 */
package cn.zalvovo.pockettranslator;

public final class Reserved {
}
