// Stands in for the game's component type.
package net.minecraft;

public final class class_9331<T> {
}
