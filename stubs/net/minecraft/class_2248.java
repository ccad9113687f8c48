// Stand-in for Minecraft's Block (class_2248): a block with its id and one state.
package net.minecraft;

public class class_2248 {
    final class_2960 id;
    private final class_2680 defaultState = new class_2680(this);

    public class_2248(class_2960 id) {
        this.id = id;
    }

    public class_2680 method_9564() {
        return defaultState;
    }

    /** Called as a player breaks the block; the world removes it afterwards. */
    public class_2680 method_9576(class_1937 world, class_2338 pos, class_2680 state, class_1657 player) {
        // Unlike Minecraft's Block, this spawns no break particles and emits no game event.
        return state;
    }
}
