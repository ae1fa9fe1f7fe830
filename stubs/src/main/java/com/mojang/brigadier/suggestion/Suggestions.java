// Stand-in for Brigadier's Suggestions: plain working replacement, not the library.
package com.mojang.brigadier.suggestion;

import com.mojang.brigadier.context.StringRange;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.CompletableFuture;

/** A sorted list of completions for one place in the input. */
public class Suggestions {
    private static final Suggestions EMPTY = new Suggestions(StringRange.at(0), List.of());

    private final StringRange range;
    private final List<Suggestion> suggestions;

    public Suggestions(StringRange range, List<Suggestion> suggestions) {
        this.range = range;
        this.suggestions = suggestions;
    }

    public StringRange getRange() { return range; }
    public List<Suggestion> getList() { return suggestions; }
    public boolean isEmpty() { return suggestions.isEmpty(); }

    public static Suggestions empty() { return EMPTY; }

    public static CompletableFuture<Suggestions> emptyFuture() {
        return CompletableFuture.completedFuture(EMPTY);
    }

    /** Sorted, without repeats, over the range that covers them all. */
    public static Suggestions create(String command, Collection<Suggestion> suggestions) {
        if (suggestions.isEmpty()) return EMPTY;
        int start = Integer.MAX_VALUE;
        int end = Integer.MIN_VALUE;
        for (Suggestion s : suggestions) {
            start = Math.min(start, s.getRange().getStart());
            end = Math.max(end, s.getRange().getEnd());
        }
        // Unlike Brigadier, whose create first widens every suggestion to the shared start/end
        // range and only then drops repeats, this stub keeps each suggestion's own range, so equal
        // texts over different ranges both survive.
        List<Suggestion> sorted = new ArrayList<>(new LinkedHashSet<>(suggestions));
        sorted.sort(null);
        return new Suggestions(StringRange.between(start, end), sorted);
    }

    /** All suggestions of several lists together. */
    public static Suggestions merge(String command, Collection<Suggestions> input) {
        // Brigadier returns a lone input list unchanged; here even a single list is rebuilt
        // through create.
        List<Suggestion> all = new ArrayList<>();
        for (Suggestions s : input) all.addAll(s.getList());
        return create(command, all);
    }

    @Override
    public String toString() { return suggestions.toString(); }
}
