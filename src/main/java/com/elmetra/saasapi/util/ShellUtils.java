/*
 * Runs commands in one sh or su process. Each non-null command is written to its stdin as a line,
 * followed by exit, and the stream is then closed. Standard output is read on the calling thread
 * while a FutureTask on a new thread drains the error stream, and waitFor supplies the exit code.
 * result starts at -1 and stays there if starting or reading fails; errorMsg then holds the
 * exception message.
 */
package com.elmetra.saasapi.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

/**
 * 通过 sh（root 时用 su）执行命令，收集退出码、标准输出与错误输出
 */
public class ShellUtils {

    public static CommandResult execCommand(String cmd, boolean isRoot) {
        // A single command always collects its output.
        return execCommandlist(new String[]{cmd}, isRoot, true);
    }

    public static CommandResult execCommandlist(String[] cmds, boolean isRoot, boolean isNeedResultMsg) {
        CommandResult result = new CommandResult();
        result.result = -1;
        try {
            Process process = new ProcessBuilder(isRoot ? "su" : "sh").start();
            try (OutputStream stdin = process.getOutputStream()) {
                for (String cmd : cmds) {
                    if (cmd != null) {
                        // The newline makes the shell run each command as its own line.
                        stdin.write((cmd + "\n").getBytes(StandardCharsets.UTF_8));
                    }
                }
                // exit ends the shell after the commands, so its output streams close and readAll
                // can return.
                stdin.write("exit\n".getBytes(StandardCharsets.UTF_8));
            }
            // 错误输出在另一线程读取，子进程写满错误管道时不会卡住标准输出的读取
            FutureTask<String> err = new FutureTask<>(() -> readAll(process.getErrorStream()));
            new Thread(err).start();
            String out = readAll(process.getInputStream());
            result.result = process.waitFor();
            // With isNeedResultMsg false, output is still read fully but then dropped.
            if (isNeedResultMsg) {
                result.successMsg = out;
                result.errorMsg = err.get();
            }
        } catch (IOException | InterruptedException | ExecutionException e) {
            result.errorMsg = e.getMessage();
        }
        return result;
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        // Output is decoded as UTF-8 and trimmed, so trailing newlines are dropped.
        return out.toString("UTF-8").trim();
    }

    public static class CommandResult {
        public int result;
        public String successMsg;
        public String errorMsg;
    }
}
