/*
 * Runs GsonTester on a two-object JSON array in a.json and checks, by capturing System.err around
 * the call, that each name is written on its own line in array order.
 */
package io.bunny.iptv;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.apache.commons.io.FileUtils;
import org.junit.jupiter.api.Test;

class GsonTesterTest {

    @Test
    void printsEachGroupNameInOrder() throws IOException {
        FileUtils.writeStringToFile(new File("a.json"), "[{\"name\":\"CCTV\"},{\"name\":\"Sports\"}]", StandardCharsets.UTF_8);
        ByteArrayOutputStream err = new ByteArrayOutputStream();
        PrintStream oldErr = System.err;
        System.setErr(new PrintStream(err, true));
        try {
            GsonTester.main(new String[0]);
        } finally {
            // Restored in finally so a throwing main cannot leave System.err redirected for later
            // tests.
            System.setErr(oldErr);
        }
        assertEquals("CCTV" + System.lineSeparator() + "Sports" + System.lineSeparator(), err.toString());
    }
}
