/*
 * Empty final class that declares no fields, methods or constructors.
 */
package org.quatetix.library;

public final class UnusedResourceTypes {
}
