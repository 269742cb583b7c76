package SCE;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class SystemCallExecution{
    private final Runtime runtime;
    private BufferedReader bufReader,errReader;
    private Process pid;
    private String line;
    /**
     * Never cleared, so each execute call appends to the output of earlier calls.
     */
    private final ArrayList<String> list = new ArrayList<>();
    public SystemCallExecution()
    {
        this.runtime=Runtime.getRuntime();
    }
    public void execute(String[] command)
    {
        
        
        try{
            this.pid=runtime.exec(command);
            this.bufReader = new BufferedReader(new InputStreamReader(this.pid.getInputStream()));
            this.errReader = new BufferedReader(new InputStreamReader(this.pid.getErrorStream()));
            // All of stdout is read before stderr, so the list holds every stdout line first, then
            // every stderr line, never interleaved.
            while ((this.line=this.bufReader.readLine()) != null)
               this.list.add(line);
             while((this.line=this.errReader.readLine())!=null)
                this.list.add(line);
        
            try{
                // A nonzero exit code is only printed; the method still returns normally with the
                // lines already read.
                if(pid.waitFor() != 0)
                    System.err.println("Exit Val: " + pid.exitValue());
                }
            catch(InterruptedException e)
            {
                    System.err.println(e);
            }
            finally
            {
                this.errReader.close();
                this.bufReader.close();
            }
        }
        catch(IOException e)
        {
            System.err.println(e.getMessage());
        }
    }
    public void execute(String[] command,File dir)
    {
        try{
            // A null environment makes the child inherit this process's environment; dir sets its
            // working directory.
            this.pid=runtime.exec(command,null,dir);
            this.bufReader = new BufferedReader(new InputStreamReader(this.pid.getInputStream()));
            this.errReader = new BufferedReader(new InputStreamReader(this.pid.getErrorStream()));
            while ((this.line=this.bufReader.readLine()) != null)
               this.list.add(line);
             while((this.line=this.errReader.readLine())!=null)
                this.list.add(line);
        
            try{
                if(pid.waitFor() != 0)
                    System.err.println("Exit Val: " + pid.exitValue());
                }
            catch(InterruptedException e)
            {
                    System.err.println(e);
            }
            finally
            {
                this.errReader.close();
                this.bufReader.close();
            }
        }
        catch(IOException e)
        {
            System.err.println(e.getMessage());
        }
    }
    public ArrayList<String> getList(){
        // Returns the live list, so callers see lines added by later calls.
        return this.list;
    }
}
