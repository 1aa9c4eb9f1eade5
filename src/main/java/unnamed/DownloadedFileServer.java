/*
 * Answers each request by comparing its path with the file's name; on a match it streams a fresh
 * FileInputStream of the file, and a miss or a failed open returns an empty plain-text body with
 * status 404 or 500.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import fi.iki.elonen.NanoHTTPD;

/**
 * Serves one file held on the phone to the player over HTTP on the loopback address, under its
 * own name; any other path gets 404.
 */
class DownloadedFileServer extends NanoHTTPD {
    private final File file;

    DownloadedFileServer(File file) {
        // Port 0: the system picks a free port, read back with getListeningPort.
        super("127.0.0.1", 0);
        this.file = file;
    }

    @Override
    public Response serve(IHTTPSession session) {
        DownloadedFileResponse response = new DownloadedFileResponse();
        // Exact match only: a file named show.ts answers "/show.ts" and nothing else.
        if (!session.getUri().equals("/" + file.getName())) {
            response.setStatus(Response.Status.NOT_FOUND);
            response.setMimeType(MIME_PLAINTEXT);
            response.setData(new java.io.ByteArrayInputStream(new byte[0]));
            return response;
        }
        try {
            response.setStatus(Response.Status.OK);
            // A name ending in .m3u8 gets the playlist type; every other name is sent as
            // video/mp2t.
            response.setMimeType(file.getName().endsWith(".m3u8") ? "application/vnd.apple.mpegurl" : "video/mp2t");
            response.setData(new FileInputStream(file));
        } catch (IOException e) {
            response.setStatus(Response.Status.INTERNAL_ERROR);
            response.setMimeType(MIME_PLAINTEXT);
            response.setData(new java.io.ByteArrayInputStream(new byte[0]));
        }
        return response;
    }
}
