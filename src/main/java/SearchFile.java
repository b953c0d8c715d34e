import java.io.File;
import java.util.LinkedList;
import java.util.Queue;

/**
 * The <code>SearchFile</code> class contains a method to search files and
 * folders within a base folder using a BFS approach.
 */
public class SearchFile {
    /**
     * Searches for files/folders in a base directory that matches a given file
     * name pattern recursively with BFS.
     * <p>
     * The search does not necessarily look for files and folders, rather there
     * are arguments that allow only searching for files, only searching for
     * folders, or for both at once.
     * <p>
     * Only the name of each file or folder (the last part of its path) is
     * compared against the name pattern.
     * 
     * @param rootPath
     *            base directory of search. Pathway to a folder on the file
     *            system. Throws no error if it cannot be listed, simply returns
     *            no search results
     * @param namePattern
     *            regular expression that will be matched to the names of files
     *            and folders
     * @param includeDirectories
     *            if true, this PARAMETER allows folders to be put in the search
     *            results
     * @param includeFiles
     *            if true, this PARAMETER allows files to be put in the search
     *            results
     * @return the absolute paths of all matching files and/or folders
     * @throws IllegalArgumentException
     *             if both includeDirectories and includeFiles are set to false
     */
    private static String[] bfsSearchFile(String rootPath, String namePattern, boolean includeDirectories,
            boolean includeFiles) {
        String result = "";
        if (!includeFiles && !includeDirectories) {
            throw new IllegalArgumentException("");
        }
        Queue<File> fileQueue = new LinkedList<File>();
        File[] files = new File(rootPath).listFiles();
        if (files == null) {
            return new String[0];
        }
        for (File file : files) {
            if (file.isDirectory()) {
                fileQueue.offer(file);
            } else {
                if (file.getName().matches(namePattern) && includeFiles) {
                    if (result != "") {
                        result = result + "\n" + file.getAbsolutePath();
                    } else {
                        result = file.getAbsolutePath();
                    }
                }
            }
        }
        while (!fileQueue.isEmpty()) {
            File file = fileQueue.poll();
            if (includeDirectories && file.getName().matches(namePattern)) {
                if (result != "") {
                    result = result + "\n" + file.getAbsolutePath();
                } else {
                    result = file.getAbsolutePath();
                }
            }
            File[] subFiles = file.listFiles();
            if (subFiles == null) {
                continue;
            }
            for (File subFile : subFiles) {
                if (subFile.isDirectory()) {
                    fileQueue.offer(subFile);
                } else {
                    if (subFile.getName().matches(namePattern) && includeFiles) {
                        if (result != "") {
                            result = result + "\n" + subFile.getAbsolutePath();
                        } else {
                            result = subFile.getAbsolutePath();
                        }
                    }
                }
            }
        }
        return result.isEmpty() ? new String[0] : result.split("\n");
    }

    /**
     * Prints, one a line, the paths that {@link #bfsSearchFile} finds for the
     * arguments rootPath, namePattern, includeDirectories and includeFiles, or
     * a usage line on standard error when they are wrong.
     */
    public static void main(String[] args) {
        try {
            if (args.length != 4) {
                throw new IllegalArgumentException();
            }
            for (String path : bfsSearchFile(args[0], args[1], Boolean.parseBoolean(args[2]),
                    Boolean.parseBoolean(args[3]))) {
                System.out.println(path);
            }
        } catch (IllegalArgumentException e) {
            System.err.println("usage: java SearchFile <rootPath> <namePattern> <includeDirectories> <includeFiles>");
        }
    }
}
