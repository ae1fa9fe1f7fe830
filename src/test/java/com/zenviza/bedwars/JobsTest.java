package com.zenviza.bedwars;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Stream;

import org.junit.jupiter.api.DynamicTest;
import org.junit.jupiter.api.TestFactory;

/**
 * Runs each script of src/test/resources/jobs against the program started as the README starts it
 * (the launcher, in its own JVM, with a fresh working folder). Script lines:
 * {@code > LINE} goes to the console; {@code < TEXT} must be in the output after the previous match;
 * {@code ! TEXT} must not be in the output between the previous and the next match;
 * {@code file PATH TEXT} the file in the working folder holds TEXT; {@code restart} stops the program
 * and starts it again on the same folder; {@code include FILE} puts in the lines of a shared part
 * (files starting with "_" are such parts, not jobs).
 */
class JobsTest {
    private static final Path JOBS = Path.of("src/test/resources/jobs");

    @TestFactory
    Stream<DynamicTest> jobs() throws Exception {
        return Files.list(JOBS).filter(p -> !p.getFileName().toString().startsWith("_")).sorted()
                .map(script -> DynamicTest.dynamicTest(script.getFileName().toString(), () -> run(script)));
    }

    private static void run(Path script) throws Exception {
        Path folder = Files.createTempDirectory("bedwars-job");
        List<String> segment = new ArrayList<>();
        for (String line : read(script)) {
            if (line.equals("restart")) {
                runSegment(folder, segment);
                segment.clear();
            } else {
                segment.add(line);
            }
        }
        runSegment(folder, segment);
    }

    private static List<String> read(Path file) throws Exception {
        List<String> lines = new ArrayList<>();
        for (String line : Files.readAllLines(file)) {
            if (line.startsWith("include ")) lines.addAll(read(JOBS.resolve(line.substring(8))));
            else lines.add(line);
        }
        return lines;
    }

    private static void runSegment(Path folder, List<String> lines) throws Exception {
        StringBuilder input = new StringBuilder();
        for (String l : lines) if (l.startsWith("> ")) input.append(l.substring(2)).append('\n');
        Process p = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-cp", System.getProperty("java.class.path"), "net.fabricmc.loader.impl.launch.Launch", folder.toString())
                .redirectErrorStream(true).start();
        p.getOutputStream().write(input.toString().getBytes(StandardCharsets.UTF_8));
        p.getOutputStream().close();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(p.waitFor(60, TimeUnit.SECONDS), out);
        List<String> output = out.lines().toList();
        int pos = 0;
        List<String> forbidden = new ArrayList<>();
        for (String l : lines) {
            if (l.startsWith("< ")) {
                String want = l.substring(2);
                int found = pos;
                while (found < output.size() && !output.get(found).contains(want)) found++;
                assertTrue(found < output.size(), "expected after output line " + pos + ": " + want + "\n" + out);
                absent(forbidden, output.subList(pos, found), out);
                pos = found + 1;
            } else if (l.startsWith("! ")) {
                forbidden.add(l.substring(2));
            } else if (l.startsWith("file ")) {
                String[] f = l.substring(5).split(" ", 2);
                assertTrue(Files.readString(folder.resolve(f[0])).contains(f[1]), l);
            }
        }
        absent(forbidden, output.subList(pos, output.size()), out);
    }

    private static void absent(List<String> forbidden, List<String> lines, String out) {
        for (String f : forbidden) for (String line : lines) assertFalse(line.contains(f), "unexpected: " + line + "\n" + out);
        forbidden.clear();
    }
}
