package unnamed;

public class Counter {
    public int count;
}
