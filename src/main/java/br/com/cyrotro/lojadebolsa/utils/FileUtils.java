/*
 * An injectable singleton whose one method joins a child path onto a parent through new
 * File(parent, child).
 */
package br.com.cyrotro.lojadebolsa.utils;

import java.io.File;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class FileUtils {
    @Inject
    public FileUtils() {
    }

    public File appendPathToFile(File file, String path) {
        return new File(file, path);
    }
}
