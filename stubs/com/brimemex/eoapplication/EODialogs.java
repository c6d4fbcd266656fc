// Stand-in for the framework's dialogs.
package com.brimemex.eoapplication;

import com.brimemex.foundation.NSLog;

import java.awt.Component;
import java.awt.GraphicsEnvironment;

import javax.swing.JOptionPane;

public class EODialogs {
    public static void runErrorDialog(Component parent, String message) {
        if(GraphicsEnvironment.isHeadless())
            NSLog.err.appendln(message);
        else
            JOptionPane.showMessageDialog(parent, message, "Error", JOptionPane.ERROR_MESSAGE);
    }
}
