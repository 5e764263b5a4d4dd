// Stand-in for the game's options: a few of the game's own key bindings, in its order.
package net.minecraft;

public class class_315 {
    public class_304[] field_1839 = {
        new class_304("key.forward", "key.categories.movement"),
        new class_304("key.jump", "key.categories.movement"),
        new class_304("key.inventory", "key.categories.inventory"),
        new class_304("key.chat", "key.categories.multiplayer"),
        new class_304("key.screenshot", "key.categories.misc"),
    };
}
