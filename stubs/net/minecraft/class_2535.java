// Stand-in for Minecraft's ClientConnection.
package net.minecraft;

public record class_2535(float method_10745, float method_10762) {
}
