// Stand-in for the game's key binding.
package net.minecraft;

public class class_304 {
    private final String translationKey;
    private final String category;

    public class_304(final String translationKey, final String category) {
        this.translationKey = translationKey;
        this.category = category;
    }

    public String method_1431() {
        return translationKey;
    }

    public String method_1423() {
        return category;
    }

    public static void method_1426() {
        // The game rebuilds its lookup from key code to bindings here; the stand-in keeps none.
    }
}
