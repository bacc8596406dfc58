// Stand-in for NoHttp (not served by any registry here): a file sent as a part of a multipart form.
package com.yanzhenjie.nohttp;

import java.io.File;

public class FileBinary {

    private final File file;

    public FileBinary(File file) {
        this.file = file;
    }

    public File getFile() {
        return file;
    }
}
