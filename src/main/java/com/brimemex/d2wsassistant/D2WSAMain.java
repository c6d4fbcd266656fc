package com.brimemex.d2wsassistant;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

public class D2WSAMain {
    public static void main(String[] args) {
        if(args.length != 3) {
            System.err.println("Usage: java com.brimemex.d2wsassistant.D2WSAMain <application URL> <service name> <operation name>");
            System.exit(2);
        }
        SwingUtilities.invokeLater(() -> {
            D2WSATester tester = new D2WSATester();
            // Typed into a date field, this means the current time.
            tester.setUnspecifiedArgumentKey("now");
            // The error dialog is modal, so it has been closed when test() gives false.
            if(!tester.test(args[0], args[1], args[2]))
                System.exit(1);
            JFrame frame = new JFrame(tester.label());
            frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
            frame.getContentPane().add(tester.component());
            frame.pack();
            frame.setVisible(true);
        });
    }
}
