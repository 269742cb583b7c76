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

    @Test
    public void collectsStdoutThenStderr()
    {
        SystemCallExecution sce=new SystemCallExecution();
        sce.execute(new String[]{"sh","-c","echo err >&2; echo out"});
        assertEquals(Arrays.asList("out","err"),sce.getList());
    }

    @Test
    public void runsInGivenDirectory() throws Exception
    {
        folder.newFile("a.txt");
        folder.newFile("b.txt");
        SystemCallExecution sce=new SystemCallExecution();
        sce.execute(new String[]{"ls"},folder.getRoot());
        assertEquals(Arrays.asList("a.txt","b.txt"),sce.getList());
    }

    @Test
    public void errorPathsReturnNormally()
    {
        SystemCallExecution sce=new SystemCallExecution();
        sce.execute(new String[]{"sh","-c","echo kept; exit 3"});
        assertEquals(Arrays.asList("kept"),sce.getList());
        sce.execute(new String[]{"no-such-command-here"});
        sce.execute(new String[]{"pwd"},new File(folder.getRoot(),"missing"));
        assertEquals(Arrays.asList("kept"),sce.getList());
    }

    @Test
    public void secondCallAppends()
    {
        SystemCallExecution sce=new SystemCallExecution();
        sce.execute(new String[]{"echo","one"});
        sce.execute(new String[]{"echo","two"},folder.getRoot());
        assertEquals(Arrays.asList("one","two"),sce.getList());
    }
}
