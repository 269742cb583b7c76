/*
 * Checks that SystemCallExecution lists a child's stdout lines before its stderr lines, keeps
 * earlier lines across calls, honours a working directory, and returns normally when a command
 * fails.
 */
package SCE;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SystemCallExecutionTest{
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    // More stderr than a pipe holds, written before any stdout.
    private static final String[] FILLS_STDERR={"sh","-c","seq 20000 >&2; echo out"};

    /**
     * The timeout turns a hang, such as a child blocked on a full stderr pipe, into a failure.
     */
    @Test(timeout=20000)
    public void collectsStdoutThenStderr()
    {
        SystemCallExecution sce=new SystemCallExecution();
        sce.execute(new String[]{"sh","-c","echo err >&2; echo out"});
        assertEquals(Arrays.asList("out","err"),sce.getList());
        sce.execute(FILLS_STDERR);
        // Earlier lines stay, so 2 + 1 stdout line + 20000 stderr lines = 20003.
        assertEquals(20003,sce.getList().size());
        // Index 2 is this run's first line, so stdout precedes all stderr.
        assertEquals("out",sce.getList().get(2));
        assertEquals("20000",sce.getList().get(20002));
    }

    @Test(timeout=20000)
    public void runsInGivenDirectory() throws Exception
    {
        folder.newFile("a.txt");
        folder.newFile("b.txt");
        SystemCallExecution sce=new SystemCallExecution();
        sce.execute(new String[]{"ls"},folder.getRoot());
        // This order relies on ls sorting names.
        assertEquals(Arrays.asList("a.txt","b.txt"),sce.getList());
        sce.execute(FILLS_STDERR,folder.getRoot());
        // 2 listed names plus this run's 20001 lines.
        assertEquals(20003,sce.getList().size());
    }

    @Test
    public void errorPathsReturnNormally()
    {
        SystemCallExecution sce=new SystemCallExecution();
        // A nonzero exit status still keeps the output.
        sce.execute(new String[]{"sh","-c","echo kept; exit 3"});
        assertEquals(Arrays.asList("kept"),sce.getList());
        sce.execute(new String[]{"no-such-command-here"});
        sce.execute(new String[]{"pwd"},new File(folder.getRoot(),"missing"));
        // Neither the unknown command nor the missing directory added lines.
        assertEquals(Arrays.asList("kept"),sce.getList());
    }
}
