/*
 * JUnit tests for the step that writes messages_ja.xml texts into the structure of messages.xml.
 * They run the example folder through both the batch process and the Ant task, writing into a
 * temporary file. assertTranslated checks four exact substrings of the output: a replaced
 * ShortDescription, a Description left in English, a CDATA section kept as CDATA, and a BugCode
 * whose attribute stays while its text is replaced. testErrors checks the return codes for a
 * missing sourcedir, a folder without messages.xml and a root element other than
 * MessageCollection. It also checks that the task throws BuildException when sourcedir is missing.
 */
package blanco.findbugs.util.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import blanco.findbugs.util.task.valueobject.BlancoFindbugsUtilTranslateMessageProcessInput;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.Project;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * messages_ja.xml の日本語を messages.xml の構成へ書き込む処理のテスト。
 */
public class BlancoFindbugsUtilTranslateMessageTest {
    /**
     * A fresh temporary directory is created for each test and removed after it.
     */
    @Rule
    public TemporaryFolder fFolder = new TemporaryFolder();

    /**
     * The file is decoded explicitly as UTF-8, so the Japanese text is compared correctly whatever
     * the platform's default charset is.
     */
    private static String read(final File argFile) throws IOException {
        return new String(Files.readAllBytes(argFile.toPath()), StandardCharsets.UTF_8);
    }

    /**
     * The checks are plain substring matches, so they depend on the output's exact form:
     * double-quoted attributes, no whitespace inside these elements, and CDATA written as CDATA.
     */
    private static void assertTranslated(final String argXml) {
        // 日本語に置き換えられた文字列、英語のまま残る文字列、残る CDATA セクション。
        assertTrue(argXml, argXml.contains("<ShortDescription>メソッドが長すぎる</ShortDescription>"));
        // This Description is expected to stay in English after translation.
        assertTrue(argXml, argXml.contains("<Description>Sample speed</Description>"));
        // The raw <p> inside the CDATA section shows that its content is written without escaping.
        assertTrue(argXml, argXml.contains("<Details><![CDATA[<p>Finds strings joined in a loop.</p>]]></Details>"));
        // The abbrev attribute must survive while the element's text is replaced.
        assertTrue(argXml, argXml.contains("<BugCode abbrev=\"SLM\">サンプル 長いメソッド</BugCode>"));
    }

    @Test
    public void testBatchProcess() throws IOException {
        // newFile creates an empty file first, so the process must overwrite an existing target.
        final File target = fFolder.newFile("messages_ja.xml");
        final BlancoFindbugsUtilTranslateMessageProcessInput input = new BlancoFindbugsUtilTranslateMessageProcessInput();
        input.setSourcedir("example");
        input.setTargetfile(target.getPath());

        // 0 is the return value for a successful run.
        assertEquals(0, new BlancoFindbugsUtilTranslateMessageBatchProcess().execute(input));
        assertTranslated(read(target));
    }

    @Test
    public void testTask() throws IOException {
        final File target = fFolder.newFile("messages_ja.xml");
        final Project project = new Project();
        project.init();
        // The task is attached to an initialised project and given the same paths as the batch
        // test.
        final BlancoFindbugsUtilTranslateMessageTask task = new BlancoFindbugsUtilTranslateMessageTask();
        task.setProject(project);
        task.setSourcedir("example");
        task.setTargetfile(target.getPath());
        task.execute();

        assertTranslated(read(target));
    }

    @Test
    public void testErrors() throws IOException {
        final BlancoFindbugsUtilTranslateMessageBatchProcess batchProcess = new BlancoFindbugsUtilTranslateMessageBatchProcess();
        final BlancoFindbugsUtilTranslateMessageProcessInput input = new BlancoFindbugsUtilTranslateMessageProcessInput();
        // The target is set but sourcedir is not, so the first run fails on the missing source
        // only.
        input.setTargetfile(new File(fFolder.getRoot(), "out.xml").getPath());
        // sourcedir なし
        assertEquals(BlancoFindbugsUtilTranslateMessageBatchProcess.END_ILLEGAL_ARGUMENT_EXCEPTION, batchProcess.execute(input));

        // messages.xml のないフォルダ
        final File emptyDir = fFolder.newFolder("empty");
        input.setSourcedir(emptyDir.getPath());
        // The folder exists but holds no messages.xml, which gives the I/O error code rather than
        // the argument one.
        assertEquals(BlancoFindbugsUtilTranslateMessageBatchProcess.END_IO_EXCEPTION, batchProcess.execute(input));

        // ルート要素が MessageCollection でない messages.xml
        final File badDir = fFolder.newFolder("bad");
        Files.write(new File(badDir, "messages.xml").toPath(), "<Other/>".getBytes(StandardCharsets.UTF_8));
        // Both files are well-formed XML with root Other, so only the root-name check can produce
        // the expected result.
        Files.write(new File(badDir, "messages_ja.xml").toPath(), "<Other/>".getBytes(StandardCharsets.UTF_8));
        input.setSourcedir(badDir.getPath());
        // A wrong root element is reported as an illegal argument, not as an I/O error.
        assertEquals(BlancoFindbugsUtilTranslateMessageBatchProcess.END_ILLEGAL_ARGUMENT_EXCEPTION, batchProcess.execute(input));

        // sourcedir のないタスク
        final BlancoFindbugsUtilTranslateMessageTask task = new BlancoFindbugsUtilTranslateMessageTask();
        // The task gets neither sourcedir nor targetfile, so execute must throw BuildException.
        task.setProject(new Project());
        try {
            task.execute();
            fail();
        } catch (BuildException expected) {
        }
    }
}
