package ch.tkl.rw.asset;

import ch.tkl.rw.asset.model.Blueprint;

import java.io.IOException;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class AssetStorage {
    private static URI RW_URI = URI.create("rw:///");
    
    /**
     * Find a Blueprint.
     * @param bp The blueprint to find
     * @return a path pointing to the blueprint's file, or <code>null</code> if it does not exist
     * @throws IOException 
     */
    public Path findBlueprintPath(Blueprint bp) throws IOException {
        // Relies on the rw filesystem opened in AssetDatabase.checkRwRoot for the same URI. The
        // blueprint path is relative to its Assets directory.
        Path path = Paths.get(RW_URI).resolve("Assets").resolve(bp.getRWPath());
        // A missing file yields null rather than an exception.
        if(Files.exists(path)) return path;
        return null;
    }
    
    /**
     * Find a texture file.
     * @param texturePath the texture file to find, specified as a relative path to the Assets directory
     * @return a path pointing to the file or <code>null</code> if the file does not exist
     * @throws IOException 
     */
    public Path findTexturePath(String texturePath) throws IOException {
        Path path = Paths.get(RW_URI).resolve("Assets").resolve(texturePath);
        if(Files.exists(path)) return path;
        return null;
    }
}
