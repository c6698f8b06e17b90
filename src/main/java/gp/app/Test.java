package gp.app;

public class Test {

    public static void main(String[] args) throws Exception {
    }
}
