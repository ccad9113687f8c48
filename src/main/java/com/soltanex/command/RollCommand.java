package com.soltanex.command;

import com.soltanex.aura.AuraManager;
import com.soltanex.aura.AuraType;
import com.soltanex.network.AuraNetworking;
import com.mojang.brigadier.CommandDispatcher;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_124;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2558;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_5250;

public class RollCommand {

    // Store pending rolls so /y and /n work
    private static final Map<UUID, AuraType> pendingRolls = new HashMap<>();

    public static void register(CommandDispatcher<class_2168> dispatcher) {
        // /roll - roll for a random aura
        dispatcher.register(class_2170.method_9247("roll")
            .executes(ctx -> executeRoll(ctx.getSource()))
        );

        // /aura accept
        // /aura decline
        // /aura remove
        dispatcher.register(class_2170.method_9247("aura")
            .then(class_2170.method_9247("accept").executes(ctx -> executeAccept(ctx.getSource())))
            .then(class_2170.method_9247("decline").executes(ctx -> executeDecline(ctx.getSource())))
            .then(class_2170.method_9247("remove").executes(ctx -> executeRemove(ctx.getSource())))
        );

        // /y - shorthand accept
        dispatcher.register(class_2170.method_9247("y").executes(ctx -> executeAccept(ctx.getSource())));

        // /n - shorthand decline
        dispatcher.register(class_2170.method_9247("n").executes(ctx -> executeDecline(ctx.getSource())));
    }

    private static int executeRoll(class_2168 source) {
        if (!(source.method_9228() instanceof class_3222 player)) {
            source.method_9213(class_2561.method_43470("Only players can roll!"));
            return 0;
        }

        // Send roll animation packet
        AuraNetworking.sendRollAnimation(player);

        // Roll the aura
        AuraType rolled = AuraType.roll();
        pendingRolls.put(player.method_5667(), rolled);

        // Build a nice message
        class_5250 msg = class_2561.method_43470("\n\u2726 \u2550\u2550\u2550\u2550\u2550\u2550\u2550 AURA ROLL \u2550\u2550\u2550\u2550\u2550\u2550\u2550 \u2726\n").method_27692(class_124.field_1065);
        msg.method_10852(class_2561.method_43470("You rolled: ").method_27692(class_124.field_1068));
        msg.method_10852(rolled.getDisplayText().method_27661()
            .method_27695(rolled.color, class_124.field_1067));
        msg.method_10852(class_2561.method_43470(" ").method_27692(class_124.field_1070));
        msg.method_10852(rolled.getRarityText());
        msg.method_10852(class_2561.method_43470("\n\nDo you want to equip this aura?\n").method_27692(class_124.field_1068));

        // Clickable YES / NO
        class_5250 yesButton = class_2561.method_43470("[\u2714 YES]").method_27695(class_124.field_1060, class_124.field_1067);
        yesButton.method_27694(s -> s.method_10958(new class_2558(class_2558.class_2559.field_11750, "/y")));
        class_5250 noButton = class_2561.method_43470(" [\u2718 NO]").method_27695(class_124.field_1061, class_124.field_1067);
        noButton.method_27694(s -> s.method_10958(new class_2558(class_2558.class_2559.field_11750, "/n")));

        msg.method_10852(yesButton).method_10852(noButton);
        msg.method_10852(class_2561.method_43470("\n\u2726 \u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550 \u2726\n").method_27692(class_124.field_1065));

        player.method_43496(msg);
        return 1;
    }

    private static int executeAccept(class_2168 source) {
        if (!(source.method_9228() instanceof class_3222 player)) return 0;

        UUID uuid = player.method_5667();
        AuraType aura = pendingRolls.remove(uuid);
        if (aura == null) {
            player.method_43496(class_2561.method_43470("No pending aura to accept! Use /roll first.").method_27692(class_124.field_1061));
            return 0;
        }

        AuraManager.equipAura(player, aura);
        class_5250 msg = class_2561.method_43470("\u2726 You have equipped the ").method_27692(class_124.field_1060);
        msg.method_10852(aura.getDisplayText());
        msg.method_10852(class_2561.method_43470(" aura! Use C and V for abilities.").method_27692(class_124.field_1060));
        player.method_43496(msg);
        return 1;
    }

    private static int executeDecline(class_2168 source) {
        if (!(source.method_9228() instanceof class_3222 player)) return 0;

        UUID uuid = player.method_5667();
        if (pendingRolls.remove(uuid) == null) {
            player.method_43496(class_2561.method_43470("No pending aura to decline.").method_27692(class_124.field_1080));
            return 0;
        }

        player.method_43496(class_2561.method_43470("\u2718 You declined the aura roll.").method_27692(class_124.field_1061));
        return 1;
    }

    private static int executeRemove(class_2168 source) {
        if (!(source.method_9228() instanceof class_3222 player)) return 0;
        AuraManager.removeAura(player);
        player.method_43496(class_2561.method_43470("Your aura has been removed.").method_27692(class_124.field_1080));
        return 1;
    }
}
