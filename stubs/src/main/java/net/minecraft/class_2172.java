// Stand-in for Minecraft 1.21.1's CommandSource (class_2172): plain working replacement, not the game.
package net.minecraft;

import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import java.util.Locale;
import java.util.concurrent.CompletableFuture;
import java.util.stream.Stream;

/** Something that runs commands; also the helpers that fill suggestion builders. */
public interface class_2172 {
    /** hasPermissionLevel */
    boolean method_9259(int level);

    /**
     * Whether a candidate fits what was typed: the typed text starts the candidate, or starts one of its parts after
     * a '_', '.', '/', ':' or '-'.
     */
    static boolean matches(String typed, String candidate) {
        String c = candidate.toLowerCase(Locale.ROOT);
        if (c.startsWith(typed)) return true;
        for (int i = 0; i < c.length(); i++) {
            char ch = c.charAt(i);
            if ((ch == '_' || ch == '.' || ch == '/' || ch == ':' || ch == '-') && c.startsWith(typed, i + 1)) return true;
        }
        return false;
    }

    /** Whether an identifier fits: its full form, or its path alone when it is in the minecraft namespace. */
    static boolean matchesIdentifier(String typed, class_2960 id) {
        if (typed.indexOf(':') >= 0) return matches(typed, id.toString());
        return matches(typed, id.method_12836())
                || (id.method_12836().equals("minecraft") && matches(typed, id.method_12832()));
    }

    /** suggestIdentifiers */
    static CompletableFuture<Suggestions> method_9257(Stream<class_2960> candidates, SuggestionsBuilder builder) {
        String typed = builder.getRemainingLowerCase();
        candidates.forEach(id -> {
            if (matchesIdentifier(typed, id)) builder.suggest(id.toString());
        });
        return builder.buildFuture();
    }

    /** suggestMatching */
    static CompletableFuture<Suggestions> method_9264(Stream<String> candidates, SuggestionsBuilder builder) {
        String typed = builder.getRemainingLowerCase();
        candidates.forEach(s -> {
            if (matches(typed, s)) builder.suggest(s);
        });
        return builder.buildFuture();
    }

    /** suggestMatching */
    static CompletableFuture<Suggestions> method_9265(Iterable<String> candidates, SuggestionsBuilder builder) {
        String typed = builder.getRemainingLowerCase();
        for (String s : candidates) {
            if (matches(typed, s)) builder.suggest(s);
        }
        return builder.buildFuture();
    }

    /** suggestIdentifiers */
    static CompletableFuture<Suggestions> method_9270(Iterable<class_2960> candidates, SuggestionsBuilder builder) {
        String typed = builder.getRemainingLowerCase();
        for (class_2960 id : candidates) {
            if (matchesIdentifier(typed, id)) builder.suggest(id.toString());
        }
        return builder.buildFuture();
    }
}
