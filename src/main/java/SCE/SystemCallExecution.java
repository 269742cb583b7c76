/*
 * Runs an external command through Runtime.exec and collects its output lines into one list that
 * the instance owns. Standard output is read on the calling thread while a FutureTask reads
 * standard error on a second thread. Each call to either execute overload appends to that same
 * list without clearing it, so getList returns lines gathered across all calls so far. A nonzero
 * exit code or a caught failure is only printed to standard error, never thrown to the caller.
 */
package SCE;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.stream.Collectors;

public class SystemCallExecution{
    private final Runtime runtime;
    private BufferedReader outReader,errReader;
    private Process process;
    private String line;
    private final ArrayList<String> list = new ArrayList<>();
    public SystemCallExecution()
    {
        this.runtime=Runtime.getRuntime();
    }
    public void execute(String[] command)
    {
        
        
        try{
            // exec treats the array as program plus arguments with no shell parsing; an
            // IOException here, such as a missing program, jumps to the outer catch and adds
            // nothing to the list.
            this.process=runtime.exec(command);
            this.outReader = new BufferedReader(new InputStreamReader(this.process.getInputStream()));
            this.errReader = new BufferedReader(new InputStreamReader(this.process.getErrorStream()));
            // stderr is drained on its own thread, so a child that fills it cannot block stdout; its
            // lines are added after all of stdout, so the list holds every stdout line first, then
            // every stderr line, never interleaved.
            FutureTask<List<String>> errLines=new FutureTask<>(() -> this.errReader.lines().collect(Collectors.toList()));
            new Thread(errLines).start();
            while ((this.line=this.outReader.readLine()) != null)
               this.list.add(line);
        
            try{
                // get blocks until the stderr thread reaches end of stream; an exception inside
                // that reader arrives wrapped as ExecutionException.
                this.list.addAll(errLines.get());
                // waitFor runs only after both streams are fully read, and a nonzero exit still
                // leaves the collected lines in the list.
                if(process.waitFor() != 0)
                    System.err.println("Exit Val: " + process.exitValue());
                }
            catch(InterruptedException e)
            {
                    System.err.println(e);
                    // Restores the interrupt flag that the blocking call cleared, so code higher
                    // up can still see the interrupt.
                    Thread.currentThread().interrupt();
            }
            catch(ExecutionException e)
            {
                System.err.println(e.getCause().getMessage());
            }
            finally
            {
                this.errReader.close();
                this.outReader.close();
            }
        }
        catch(IOException e)
        {
            System.err.println(e.getMessage());
        }
    }
    /**
     * Behaves like execute(String[]) but starts the child in dir; passing null as the environment
     * makes the child inherit this process's environment.
     */
    public void execute(String[] command,File dir)
    {
        try{
            this.process=runtime.exec(command,null,dir);
            this.outReader = new BufferedReader(new InputStreamReader(this.process.getInputStream()));
            this.errReader = new BufferedReader(new InputStreamReader(this.process.getErrorStream()));
            FutureTask<List<String>> errLines=new FutureTask<>(() -> this.errReader.lines().collect(Collectors.toList()));
            new Thread(errLines).start();
            while ((this.line=this.outReader.readLine()) != null)
               this.list.add(line);
        
            try{
                this.list.addAll(errLines.get());
                if(process.waitFor() != 0)
                    System.err.println("Exit Val: " + process.exitValue());
                }
            catch(InterruptedException e)
            {
                    System.err.println(e);
                    Thread.currentThread().interrupt();
            }
            catch(ExecutionException e)
            {
                System.err.println(e.getCause().getMessage());
            }
            finally
            {
                this.errReader.close();
                this.outReader.close();
            }
        }
        catch(IOException e)
        {
            System.err.println(e.getMessage());
        }
    }
    /**
     * Returns the live list rather than a copy, so edits by the caller show up in later results.
     */
    public ArrayList<String> getList(){
        return this.list;
    }
}
