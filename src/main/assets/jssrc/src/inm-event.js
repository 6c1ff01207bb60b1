/* Income management: the view model tells the native side of each new state, with the one it leaves. */
function inmChangeState(vm, next) {
    var before = vm.state;
    vm.state = next;
    onViewModelStateDidChange(next, before);
}
