package app.tasks;

public interface TaskRunner {

    /**
     * A unit of work whose compute result is what run hands back.
     */
    interface Task2<T> {
        T compute();
    }

    /**
     * Runs the given task and returns its result.
     */
    <T> T run(Task2<T> task2);
}
