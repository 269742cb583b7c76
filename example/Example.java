/*
 * Runs the command given after DIR twice, first in the current directory and then in DIR, and
 * prints every line both runs collected.
 */
import java.io.File;
import java.util.Arrays;

import SCE.SystemCallExecution;

// Usage: java -cp target/classes example/Example.java DIR COMMAND [ARGS...]
public class Example{
    public static void main(String[] args)
    {
        String[] command=Arrays.copyOfRange(args,1,args.length);
        SystemCallExecution sce=new SystemCallExecution();
        sce.execute(command);
        sce.execute(command,new File(args[0]));
        for(String line:sce.getList())
            System.out.println(line);
    }
}
