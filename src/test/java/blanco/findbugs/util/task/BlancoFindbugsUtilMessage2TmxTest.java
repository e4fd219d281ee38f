/*
 * JUnit tests run the messages.xml-to-TMX conversion on the example folder through both the batch
 * process and the Ant task, writing into a fresh temporary folder for each test. assertTmx parses
 * the result and checks the header tool name, the number of seg elements and three texts picked by
 * position. testUnindentedAndErrors checks the unindented output form and the return codes for a
 * missing target file and a folder without messages.xml. It also checks that the task throws
 * BuildException.
 */
package blanco.findbugs.util.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import blanco.findbugs.util.task.valueobject.BlancoFindbugsUtilMessage2TmxProcessInput;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.Project;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * messages.xml を TMX へ変換する処理のテスト。
 */
public class BlancoFindbugsUtilMessage2TmxTest {
    /**
     * TemporaryFolder creates a new directory before each test and deletes it afterwards, so the
     * tests do not share output files.
     */
    @Rule
    public TemporaryFolder fFolder = new TemporaryFolder();

    /**
     * The output is parsed back with a plain DOM parser, so escaped markup in segs reads back as
     * its original text.
     */
    private static void assertTmx(final File argFile) throws Exception {
        final Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(argFile);
        final Element header = (Element) document.getElementsByTagName("header").item(0);
        assertEquals("blancoFindbugsUtil", header.getAttribute("creationtool"));
        final NodeList segs = document.getElementsByTagName("seg");
        // Plugin 2, BugCategory 2x2, Detector 2, BugPattern 2x3, BugCode 2
        assertEquals(16, segs.getLength());
        // Index 0 is the plugin short description, the first unit addTu writes.
        assertEquals("Sample checks", segs.item(0).getTextContent());
        // Units 0 to 1 come from the plugin and 2 to 5 from the categories, so index 6 is the
        // first detector's Details. These positions hold only while no sample text is null.
        assertEquals("<p>Finds methods that are too long.</p>", segs.item(6).getTextContent());
        // Index 15 is the last of the 16 units, the second BugCode's text.
        assertEquals("Sample string loop", segs.item(15).getTextContent());
    }

    @Test
    public void testBatchProcess() throws Exception {
        final File target = new File(fFolder.getRoot(), "messages.tmx");
        final BlancoFindbugsUtilMessage2TmxProcessInput input = new BlancoFindbugsUtilMessage2TmxProcessInput();
        // "example" is a relative path resolved against the working directory, so the tests must
        // run from the project root.
        input.setSourcedir("example");
        input.setTargetfile(target.getPath());

        // 0 is the value the conversion returns on success.
        assertEquals(0, new BlancoFindbugsUtilMessage2TmxBatchProcess().execute(input));
        assertTmx(target);
    }

    @Test
    public void testTask() throws Exception {
        final File target = new File(fFolder.getRoot(), "messages.tmx");
        final Project project = new Project();
        // init loads Ant's default definitions before the task is attached to the project.
        project.init();
        final BlancoFindbugsUtilMessage2TmxTask task = new BlancoFindbugsUtilMessage2TmxTask();
        task.setProject(project);
        task.setSourcedir("example");
        task.setTargetfile(target.getPath());
        // The task receives the same source and target as the batch test, so the output must pass
        // the same assertTmx checks.
        task.execute();

        assertTmx(target);
    }

    @Test
    public void testUnindentedAndErrors() throws IOException {
        // One batch process instance is reused for four runs, so each run must not depend on the
        // state left by the previous one.
        final BlancoFindbugsUtilMessage2TmxBatchProcess batchProcess = new BlancoFindbugsUtilMessage2TmxBatchProcess();
        final BlancoFindbugsUtilMessage2TmxProcessInput input = new BlancoFindbugsUtilMessage2TmxProcessInput();
        input.setSourcedir("example");
        // Indentation is turned off before every run below, including the error cases.
        input.setIsindentxml(false);
        // targetfile なし
        assertEquals(BlancoFindbugsUtilMessage2TmxBatchProcess.END_ILLEGAL_ARGUMENT_EXCEPTION, batchProcess.execute(input));

        // インデントなし
        final File target = new File(fFolder.getRoot(), "messages.tmx");
        // Setting the target clears the only fault from the first run, so this run must succeed.
        input.setTargetfile(target.getPath());
        assertEquals(0, batchProcess.execute(input));
        final String tmx = new String(Files.readAllBytes(target.toPath()), StandardCharsets.UTF_8);
        // The exact substring proves that no whitespace is written between body, tu, tuv and seg
        // when indentation is off. It also shows the first unit is the plugin short description.
        assertTrue(tmx, tmx.contains("<body><tu><tuv xml:lang=\"en\"><seg>Sample checks</seg></tuv></tu><tu>"));

        // messages.xml のないフォルダ
        input.setSourcedir(fFolder.newFolder("empty").getPath());
        // The folder exists but has no messages.xml. The target is still set, so the only fault is
        // the missing source file.
        assertEquals(BlancoFindbugsUtilMessage2TmxBatchProcess.END_IO_EXCEPTION, batchProcess.execute(input));

        // targetfile のないタスク
        final BlancoFindbugsUtilMessage2TmxTask task = new BlancoFindbugsUtilMessage2TmxTask();
        // The project is not initialised, and the task gets a source but no target file.
        task.setProject(new Project());
        task.setSourcedir("example");
        try {
            task.execute();
            // This line is reached only if execute does not throw, and reaching it fails the test.
            fail();
        } catch (BuildException expected) {
        }
    }
}
