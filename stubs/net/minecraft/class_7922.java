// Stand-in for Minecraft's DefaultedRegistry (class_7922).
package net.minecraft;

@FunctionalInterface
public interface class_7922<T> {
    class_2960 method_10221(T value);
}
