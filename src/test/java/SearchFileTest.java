/*
 * Tests SearchFile.main end to end: it builds a small tree in a temporary folder, captures
 * System.out and System.err, and compares the printed lines, as a set, with the expected absolute
 * paths. setUp redirects the streams before each test and tearDown restores them, so output keeps
 * accumulating within a test until it is reset.
 */
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SearchFileTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * The console streams are saved when the test object is built, so tearDown can put them back
     * after setUp replaces them.
     */
    private final PrintStream stdout = System.out;
    private final PrintStream stderr = System.err;
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private final ByteArrayOutputStream err = new ByteArrayOutputStream();
    private File root;

    /**
     * Makes root/x.txt, root/x.txt.bak, root/d.txt/y.txt, root/d.txt/e.txt/
     * and root/sub/.
     */
    @Before
    public void setUp() throws Exception {
        root = tmp.getRoot();
        tmp.newFile("x.txt");
        tmp.newFile("x.txt.bak");
        tmp.newFolder("d.txt", "e.txt");
        tmp.newFile("d.txt/y.txt");
        tmp.newFolder("sub");
        System.setOut(new PrintStream(out, true));
        System.setErr(new PrintStream(err, true));
    }

    @After
    public void tearDown() {
        System.setOut(stdout);
        System.setErr(stderr);
    }

    private Set<String> run(String... args) {
        SearchFile.main(args);
        // Comparing as a set ignores order and duplicates; empty output splits into a set holding
        // one empty string, not an empty set.
        return new HashSet<String>(Arrays.asList(out.toString().split("\n")));
    }

    private Set<String> paths(String... names) {
        Set<String> paths = new HashSet<String>();
        for (String name : names) {
            paths.add(new File(root, name).getAbsolutePath());
        }
        return paths;
    }

    @Test
    public void findsMatchingFilesAndFoldersAtEveryDepth() {
        // Per these expectations the pattern must match a whole name, so x.txt.bak and sub are
        // left out, while the folder d.txt is both matched and searched.
        assertEquals(paths("x.txt", "d.txt", "d.txt/y.txt", "d.txt/e.txt"),
                run(root.getPath(), ".*\\.txt", "true", "true"));
        assertEquals("", err.toString());
    }

    @Test
    public void flagsChooseFilesOrFolders() {
        assertEquals(paths("x.txt", "d.txt/y.txt"), run(root.getPath(), ".*\\.txt", "false", "true"));
        // out keeps appending across runs, so the first run's lines must be cleared before the
        // second comparison.
        out.reset();
        assertEquals(paths("d.txt", "d.txt/e.txt"), run(root.getPath(), ".*\\.txt", "true", "false"));
    }

    @Test
    public void errorsPrintNoPaths() {
        // A missing root must print nothing to either stream, which also leaves the usage message
        // below as the only text in err.
        run(new File(root, "missing").getPath(), ".*", "true", "true");
        assertEquals("", out.toString() + err.toString());
        run(root.getPath(), ".*", "false", "false");
        assertEquals("", out.toString());
        assertEquals("usage: java SearchFile <rootPath> <namePattern> <includeDirectories> <includeFiles>\n",
                err.toString());
    }
}
